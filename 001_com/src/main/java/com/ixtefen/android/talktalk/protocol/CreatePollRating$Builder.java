/*
 * Collects a poll question, its option strings and a request id through chainable setters. build()
 * requires Question and RequestId, then passes the builder to the message constructor, which
 * copies the options.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class CreatePollRating$Builder extends Message.Builder<CreatePollRating> {
    
    public String Question;
    public List<String> Options;
    public Integer RequestId;
    
    public CreatePollRating$Builder() {
        super();
    }
    
    public CreatePollRating$Builder(CreatePollRating createPollRating) {
        super(createPollRating);
        if (createPollRating != null) {
            Question = createPollRating.Question;
            // Copied into a new ArrayList, so edits here leave the source message's list alone.
            Options = (createPollRating.Options == null ? null : new java.util.ArrayList<>(createPollRating.Options));
            RequestId = createPollRating.RequestId;
        }
    }
    
    public final CreatePollRating$Builder Question(String s) {
        Question = s;
        return this;
    }
    
    public final CreatePollRating$Builder Options(List<String> list) {
        // checkForNulls rejects a list with a null element; the given list is kept by reference
        // until build().
        Options = checkForNulls(list);
        return this;
    }
    
    public final CreatePollRating$Builder RequestId(Integer integer) {
        RequestId = integer;
        return this;
    }
    
    @Override
    public final CreatePollRating build() {
        checkRequiredFields();
        return new CreatePollRating(this);
    }
}
