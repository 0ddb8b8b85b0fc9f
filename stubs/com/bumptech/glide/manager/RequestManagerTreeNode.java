package com.bumptech.glide.manager;

/** Stand-in for Glide's RequestManagerTreeNode (served only as an AAR); a type to implement. */
public interface RequestManagerTreeNode {
}
