// Stand-in for LikeButton (com.github.jd-alexander:LikeButton), which no registry serves.
// Written from the app's callers.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
