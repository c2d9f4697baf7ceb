// Stand-in for the Taboola SDK (not served here): the publisher's name.
package com.taboola.android;

public class PublisherInfo {
    public PublisherInfo(String publisherName) {
    }
}
