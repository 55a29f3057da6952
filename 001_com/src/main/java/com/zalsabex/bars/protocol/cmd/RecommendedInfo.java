/*
 * Immutable wire message that groups a country code, two ordered lists and two integer times under
 * protobuf tags 1 to 5. It is made through a public constructor or its builder, and both paths end
 * in one package-private constructor. Equality and a cached hash are defined over exactly these
 * five fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendedInfo extends Message
{
    private static final long serialVersionUID = 0x00000000L;
    /**
     * Only the three integer fields have defaults; the two list fields have none. None of these
     * values is applied when a field is null.
     */
    public static final Integer DEFAULT_COUNTRY = Integer.valueOf(0);
    public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
    public static final Integer DEFAULT_CACHETIME = Integer.valueOf(0);

    @ProtoField(type=Message.Datatype.INT32, tag=1)
    public final Integer country;
    /**
     * No datatype is given, so the annotation's default is used for this nested OrderedObjList
     * value.
     */
    @ProtoField(tag=2)
    public final OrderedObjList barlist;
    @ProtoField(tag=3)
    public final OrderedObjList threadlist;
    @ProtoField(type=Message.Datatype.INT32, tag=4)
    public final Integer updatetime;
    @ProtoField(type=Message.Datatype.INT32, tag=5)
    public final Integer cachetime;

    public RecommendedInfo(Integer country, OrderedObjList barlist, OrderedObjList threadlist, Integer updatetime, Integer cachetime) {
        this(new RecommendedInfo$Builder(), country, barlist, threadlist, updatetime, cachetime);
    }

    RecommendedInfo(RecommendedInfo$Builder builder, Integer country, OrderedObjList barlist, OrderedObjList threadlist, Integer updatetime, Integer cachetime) {
        super(builder);
        this.country = country;
        this.barlist = barlist;
        this.threadlist = threadlist;
        this.updatetime = updatetime;
        this.cachetime = cachetime;
    }

    RecommendedInfo(RecommendedInfo$Builder recommendedInfo) {
        this(recommendedInfo, recommendedInfo.country, recommendedInfo.barlist, recommendedInfo.threadlist, recommendedInfo.updatetime, recommendedInfo.cachetime);
    }

    @Override
    public final boolean equals(Object obj){
        boolean result;
        if(this == obj){
            result = true;
        } else
        if(!(obj instanceof RecommendedInfo)){
            result = false;
        } else {
            RecommendedInfo other = (RecommendedInfo)obj;
            // barlist and threadlist are compared through OrderedObjList's own equals, so list
            // equality is whatever that class defines.
            if(!equals(country, other.country) || !equals(barlist, other.barlist) || !equals(threadlist, other.threadlist) || !equals(updatetime, other.updatetime) || !equals(cachetime, other.cachetime)){
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode(){
        int result;
        // The list hashes are computed only on the first call, since a nonzero result is stored
        // and returned after that.
        result = hashCode;
        if(result != 0){
            return result;
        }
        int cachetimeHash;
        int barlistHash;
        int threadlistHash;
        int updatetimeHash;
        int countryHash;
        if(country != null){
            countryHash = country.hashCode();
        } else {
            countryHash = 0;
        }
        countryHash *= 37;
        if(barlist != null){
            barlistHash = barlist.hashCode();
        } else {
            barlistHash = 0;
        }
        barlistHash = (countryHash + barlistHash) * 37;
        if(threadlist != null){
            threadlistHash = threadlist.hashCode();
        } else {
            threadlistHash = 0;
        }
        threadlistHash = (barlistHash + threadlistHash) * 37;
        if(updatetime != null){
            updatetimeHash = updatetime.hashCode();
        } else {
            updatetimeHash = 0;
        }
        updatetimeHash = (threadlistHash + updatetimeHash) * 37;
        if(cachetime != null){
            cachetimeHash = cachetime.hashCode();
        } else {
            cachetimeHash = 0;
        }
        // Example: country 1 with every other field null gives 37, then 1369, 50653 and 1874161
        // after the next three multiplies. Adding the null cachetime's 0 leaves 1874161.
        result = updatetimeHash + cachetimeHash;
        hashCode = result;
        return result;
    }

}
