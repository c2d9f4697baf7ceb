// Stand-in for the JW Player SDK's playlist item (the registry here serves no JW Player artifact):
// it holds what the builder is given.
package com.jwplayer.pub.api.media.playlists;

public class PlaylistItem {
    private final String file;
    private final String title;
    private final String image;

    private PlaylistItem(String file, String title, String image) {
        this.file = file;
        this.title = title;
        this.image = image;
    }

    public String getFile() {
        return file;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Always null here, as are the description and duration below; the real item returns what its
     * builder set.
     */
    public String getMediaId() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public Integer getDuration() {
        return null;
    }

    public static class Builder {
        private String file;
        private String title;
        private String image;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(file, title, image);
        }
    }
}
