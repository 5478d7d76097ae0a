package com.ralderel.model;

import com.google.gson.annotations.SerializedName;

/**
 * A comment row: the author's name and the comment text (bound by CommentItemBinding).
 */
public class Comment {

    @SerializedName("name")
    public String name;

    @SerializedName("text")
    public String text;
}
