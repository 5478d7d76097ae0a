package com.ralderel.model;

import orm.Table;

/**
 * Youtube item model
 */
@Table(tableName = "YoutubeVideo")
public class YouTubeVideo extends Voucher {

    public String url;
}
