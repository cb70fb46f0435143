package com.facebook.share;

/** Stand-in for the social service's sharer: the result of a share. */
public interface Sharer {
	final class Result {
	}
}
