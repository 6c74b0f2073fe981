/*
 * Stand-in for the Appnext SDK (not served): an ad never fills.
 */
package com.appnext.banners;

public class BannerAdRequest {
}
