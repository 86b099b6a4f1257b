/*
 * Kinds of image handled: default, user icon and work icon.
 */
package com.obtafen.library.contact.enmu;

public enum ImageType {
    IMAGE_DEFAULT_TYPE,IMAGE_USERICON_TYPE,IMAGE_WORKICON_TYPE
}
