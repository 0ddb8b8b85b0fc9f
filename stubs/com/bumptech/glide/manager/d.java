package com.bumptech.glide.manager;

/** Stand-in for Glide's request manager fragment tree node (served only as an AAR); a type to hold. */
public class d {
}
