package com.google.android.gms.fitness.data;

/** Stand-in for outside code (fitness service): a recorded session; our code only names the type. */
public class Session {
}
