package com.google.firebase.a;

/** Stand-in for Firebase's publisher; the code here calls none of its members. */
public interface d {
}
