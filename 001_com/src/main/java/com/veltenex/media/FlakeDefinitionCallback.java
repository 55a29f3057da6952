/*
 * JSON download callback that passes the downloaded definition object to
 * FlakeManager.applyFlakeDefinitions, where it is parsed and stored.
 */
package com.veltenex.media;

import com.veltenex.download.JsonCallback;

import org.json.JSONObject;

final class FlakeDefinitionCallback extends JsonCallback
{
    final FlakeManager flakeManager;

    FlakeDefinitionCallback(FlakeManager flakeManager)
    {
        super();
        this.flakeManager = flakeManager;
    }

    @Override
    protected final void onJSonObject(JSONObject resultObj)
    {
        flakeManager.applyFlakeDefinitions(resultObj);
    }

}
