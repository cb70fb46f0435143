package com.vungle.publisher;

/** Stand-in for outside code (video-ad service): the holder of the injected object type b that ll builds. */
public class lk {
	/** The object ll's factory creates and hands to its members injector. */
	public static class b {
	}
}
