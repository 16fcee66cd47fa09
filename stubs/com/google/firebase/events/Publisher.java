package com.google.firebase.events;

/** Stand-in for Firebase's publisher; the code here calls none of its members. */
public interface Publisher {
}
