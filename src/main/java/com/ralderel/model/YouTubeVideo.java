/*
 * A Voucher subtype that adds a public video URL and is stored in its own table.
 */
package com.ralderel.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * Youtube item model
 */
@DatabaseTable(tableName = "YoutubeVideo")
public class YouTubeVideo extends Voucher {

    public String url;
}
