package com.bumptech.glide.manager;

/** Stand-in for Glide's LifecycleRequestManagerRetriever (served only as an AAR); a type to hold. */
public class LifecycleRequestManagerRetriever {
}
