/*
 * Collects url and token values one setter at a time, or copies them from an existing module, then
 * build hands the builder to the module's package-private constructor. Setters return the builder
 * so calls can be chained.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class DynamicModuleList$DynamicModule$Builder extends Message.Builder<DynamicModuleList$DynamicModule> {

    public String url;
    public String token;

    public DynamicModuleList$DynamicModule$Builder() {
    }

    public DynamicModuleList$DynamicModule$Builder(DynamicModuleList$DynamicModule module) {
        super(module);
        if (module != null) {
            this.url = module.url;
            this.token = module.token;
        }

    }

    public final DynamicModuleList$DynamicModule$Builder url(String url) {
        this.url = url;
        return this;
    }

    public final DynamicModuleList$DynamicModule$Builder token(String token) {
        this.token = token;
        return this;
    }

    /**
     * Wire's required-field check runs first; url is the module's only REQUIRED field, so token
     * may stay null.
     */
    public final DynamicModuleList$DynamicModule build() {
        this.checkRequiredFields();
        return new DynamicModuleList$DynamicModule(this);
    }
}
