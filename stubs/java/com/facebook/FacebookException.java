package com.facebook;

/** Stand-in for the social service's error type. */
public class FacebookException extends RuntimeException {
}
