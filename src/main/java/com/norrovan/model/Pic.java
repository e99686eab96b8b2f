/*
 * Wraps the data of the pic answer.
 */
package com.norrovan.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The pic call's answer: the details of one wallpaper.
 */
public class Pic {
    private PicData data;

    /**
     * May be null when the answer has no data field.
     */
    public PicData getData() {
        return data;
    }

    /**
     * The full details of one wallpaper: its source image and size, its category, when it was
     * published, the uploader, its tags and its attribution. Any of the object fields may be null,
     * except tags.
     */
    public static class PicData {
        private String original;
        private int width;
        private int height;
        private Category category;
        /**
         * "yyyy-MM-dd HH:mm".
         */
        private String published;
        private User user;
        private List<Tag> tags;
        private PicMeta picMeta;

        public String getOriginal() {
            return original;
        }

        /**
         * Pixels; 0 when absent from the answer.
         */
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public Category getCategory() {
            return category;
        }

        public String getPublished() {
            return published;
        }

        public User getUser() {
            return user;
        }

        /**
         * Never null: a missing list yields a new empty one each call, which is not stored.
         */
        public List<Tag> getTags() {
            return tags != null ? tags : new ArrayList<>();
        }

        public PicMeta getPicMeta() {
            return picMeta;
        }
    }

    /**
     * The user who uploaded the wallpaper.
     */
    public static class User {
        private String nick;

        public String getNick() {
            return nick;
        }
    }
}
