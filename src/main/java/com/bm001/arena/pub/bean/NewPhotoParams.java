/*
 * Holds the options for a photo or video request: whether to return the original, a size limit, a
 * return type, whether to clip, a photo type and a maximum video duration. The constructor sets
 * the first five options, and each has a matching getter and setter.
 */
package com.bm001.arena.pub.bean;

public class NewPhotoParams {

  private boolean returnOriginal;
  private int maxSize;
  private int returnType;
  private boolean clip;
  private int photoType;
  /**
   * The constructor leaves this field out, so it stays 0 unless setVideoMaximumDuration is called.
   */
  private int videoMaximumDuration;

  public NewPhotoParams(boolean returnOriginal, int maxSize, int returnType, boolean clip, int photoType){
    this.returnOriginal = returnOriginal;
    this.maxSize = maxSize;
    this.returnType = returnType;
    this.clip = clip;
    this.photoType = photoType;
  }

  public boolean isReturnOriginal() {
    return returnOriginal;
  }

  public void setReturnOriginal(boolean returnOriginal) {
    this.returnOriginal = returnOriginal;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  public int getReturnType() {
    return returnType;
  }

  public void setReturnType(int returnType) {
    this.returnType = returnType;
  }

  public boolean isClip() {
    return clip;
  }

  public void setClip(boolean clip) {
    this.clip = clip;
  }

  public int getPhotoType() {
    return photoType;
  }

  public void setPhotoType(int photoType) {
    this.photoType = photoType;
  }

  public int getVideoMaximumDuration() {
    return videoMaximumDuration;
  }

  public void setVideoMaximumDuration(int videoMaximumDuration) {
    this.videoMaximumDuration = videoMaximumDuration;
  }
}
