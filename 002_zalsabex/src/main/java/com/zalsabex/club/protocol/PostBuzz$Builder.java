/*
 * Mutable builder that collects a request id, a Buzz, a public flag and a latitude/longitude pair,
 * then hands itself to the PostBuzz constructor in build(). Each setter stores its argument
 * unchanged and returns this so calls can be chained. Nothing is validated or defaulted, so any
 * field never set reaches the message as null.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

public final class PostBuzz$Builder extends Message.Builder<PostBuzz> {

    public String RequestId;
    public Buzz Buzz;
    public Boolean IsPublicBuzz;
    public Double Latitude;
    public Double Longitude;

    public PostBuzz$Builder() {
    }

    /**
     * Seeds the builder from an existing message so a copy can be altered; the early return keeps
     * a null message from being dereferenced.
     */
    public PostBuzz$Builder(PostBuzz message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.Buzz = message.Buzz;
        this.IsPublicBuzz = message.IsPublicBuzz;
        this.Latitude = message.Latitude;
        this.Longitude = message.Longitude;
    }

    public PostBuzz$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public PostBuzz$Builder Buzz(Buzz Buzz) {
        this.Buzz = Buzz;
        return this;
    }

    public PostBuzz$Builder IsPublicBuzz(Boolean IsPublicBuzz) {
        this.IsPublicBuzz = IsPublicBuzz;
        return this;
    }

    public PostBuzz$Builder Latitude(Double Latitude) {
        this.Latitude = Latitude;
        return this;
    }

    public PostBuzz$Builder Longitude(Double Longitude) {
        this.Longitude = Longitude;
        return this;
    }

    @Override
    public PostBuzz build() {
        return new PostBuzz(this);
    }
}
