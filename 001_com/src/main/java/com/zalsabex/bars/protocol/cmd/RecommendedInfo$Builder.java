/*
 * Mutable builder for RecommendedInfo, holding a country code, two OrderedObjList values, an
 * update time and a cache time. Setters chain by returning this, and build() passes the builder to
 * the message's package-private constructor.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class RecommendedInfo$Builder extends Message.Builder<RecommendedInfo>
{
    public Integer country;
    /**
     * The list fields hold references, so copying from a message or building shares the same
     * OrderedObjList objects rather than duplicating them.
     */
    public OrderedObjList barlist;
    public OrderedObjList threadlist;
    public Integer updatetime;
    public Integer cachetime;

    public RecommendedInfo$Builder(){
    }

    /**
     * With a null argument every field stays null.
     */
    public RecommendedInfo$Builder(RecommendedInfo recommendInfo){
        super(recommendInfo);
        if(recommendInfo != null){
            country = recommendInfo.country;
            barlist = recommendInfo.barlist;
            threadlist = recommendInfo.threadlist;
            updatetime = recommendInfo.updatetime;
            cachetime = recommendInfo.cachetime;
        }
    }

    public final RecommendedInfo$Builder country(Integer nCountry){
        country = nCountry;
        return this;
    }

    public final RecommendedInfo$Builder barlist(OrderedObjList barList){
        barlist = barList;
        return this;
    }

    public final RecommendedInfo$Builder threadlist(OrderedObjList threadList){
        threadlist = threadList;
        return this;
    }

    public final RecommendedInfo$Builder updatetime(Integer updateTime){
        updatetime = updateTime;
        return this;
    }

    public final RecommendedInfo$Builder cachetime(Integer cacheTime){
        cachetime = cacheTime;
        return this;
    }

    @Override
    public final RecommendedInfo build(){
        return new RecommendedInfo(this);
    }
}
