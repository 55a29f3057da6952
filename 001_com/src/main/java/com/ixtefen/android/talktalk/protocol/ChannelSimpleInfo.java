/*
 * Immutable Wire message describing one channel: ids, version, two uint64 icon values, name and
 * description, owner, categories, region, and TCP, UDP and video UDP endpoints as address strings
 * plus ports. Each field carries its protobuf tag and type, so Wire encodes and decodes by tag
 * regardless of declaration order. Instances come from the builder, which enforces the six
 * required fields, or from an 18-argument positional constructor, which does not. equals and
 * hashCode walk all 18 fields in tag order, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelSimpleInfo extends Message
{

    /**
     * Fallback values for absent fields, zero for numbers and the empty string for text; the
     * fields themselves stay null when unset, and nothing in this class swaps these in.
     */
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    public static final Long DEFAULT_ICON = Long.valueOf(0L);
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final Integer DEFAULT_SERVERID = Integer.valueOf(0);
    public static final Integer DEFAULT_CATEGORYID = Integer.valueOf(0);
    public static final String DEFAULT_DOMAINNAME = "";
    public static final Integer DEFAULT_OWNERID = Integer.valueOf(0);
    public static final String DEFAULT_REGION = "";
    public static final String DEFAULT_TCPIP = "";
    public static final Integer DEFAULT_TCPPORT = Integer.valueOf(0);
    public static final String DEFAULT_UDPIP = "";
    public static final Integer DEFAULT_UDPPORT = Integer.valueOf(0);
    public static final Long DEFAULT_CHANNELICON = Long.valueOf(0L);
    public static final Integer DEFAULT_SUBCATEGORYID = Integer.valueOf(0);
    public static final String DEFAULT_VIDEOUDPIP = "";
    public static final Integer DEFAULT_VIDEOUDPPORT = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    /**
     * Declaration order differs from tag order, with CategoryId (7) and ChannelIcon (15) first,
     * but only the tags shape the wire format; the constructors, equals and hashCode all use tag
     * order.
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer CategoryId;
    @ProtoField(tag = 15, type = Message.Datatype.UINT64)
    public final Long ChannelIcon;
    /**
     * Tags 1 to 6 are required; the builder's build() refuses a message while any of them is null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer Version;
    /**
     * uint64 is held in a signed Long, so values of 2^63 and above read as negative; the same
     * holds for ChannelIcon.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.UINT64)
    public final Long Icon;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.STRING)
    public final String Description;
    /**
     * ServerId, CategoryId and SubCategoryId use int32, so a negative value here is a true
     * negative, whereas the uint32 fields only read negative past 2^31.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT32)
    public final Integer ServerId;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String DomainName;
    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer OwnerId;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String Region;
    /**
     * Addresses are kept as plain strings with no parsing here; each port is its own uint32 field.
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String TcpIP;
    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer TcpPort;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String UdpIP;
    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer UdpPort;
    @ProtoField(tag = 16, type = Message.Datatype.INT32)
    public final Integer SubCategoryId;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String VideoUdpIP;
    @ProtoField(tag = 18, type = Message.Datatype.UINT32)
    public final Integer VideoUdpPort;

    /**
     * Arguments run in tag order: ChannelId, Version, Icon, Name, Description, ServerId,
     * CategoryId, DomainName, OwnerId, Region, TcpIP, TcpPort, UdpIP, UdpPort, ChannelIcon,
     * SubCategoryId, VideoUdpIP, VideoUdpPort; swapping two of the same type still compiles. No
     * required-field check runs here, so required fields may be null.
     */
    public ChannelSimpleInfo(Integer integer, Integer integer1, Long long1, String s, String s1, Integer integer2, 
            Integer integer3, String s2, Integer integer4, String s3, String s4, Integer integer5, 
            String s5, Integer integer6, Long long2, Integer integer7, String s6, Integer integer8) {
        this(new ChannelSimpleInfo$Builder(), integer, integer1, long1, s, s1, integer2, integer3, s2, integer4, s3, s4, integer5, s5, integer6, long2, integer7, s6, integer8);
    }

    private ChannelSimpleInfo(ChannelSimpleInfo$Builder builder, Integer integer, Integer integer1, Long long1, String s, String s1, Integer integer2, 
            Integer integer3, String s2, Integer integer4, String s3, String s4, Integer integer5, 
            String s5, Integer integer6, Long long2, Integer integer7, String s6, Integer integer8) {
        super(builder);
        ChannelId = integer;
        Version = integer1;
        Icon = long1;
        Name = s;
        Description = s1;
        ServerId = integer2;
        CategoryId = integer3;
        DomainName = s2;
        OwnerId = integer4;
        Region = s3;
        TcpIP = s4;
        TcpPort = integer5;
        UdpIP = s5;
        UdpPort = integer6;
        ChannelIcon = long2;
        SubCategoryId = integer7;
        VideoUdpIP = s6;
        VideoUdpPort = integer8;
    }

    /**
     * Called from the builder's build() after checkRequiredFields, so on that path the six
     * required fields are non-null.
     */
    ChannelSimpleInfo(ChannelSimpleInfo$Builder builder)
    {
        this(builder, builder.ChannelId, builder.Version, builder.Icon, builder.Name, builder.Description, builder.ServerId, builder.CategoryId, builder.DomainName, builder.OwnerId, builder.Region, builder.TcpIP, builder.TcpPort, builder.UdpIP, builder.UdpPort, builder.ChannelIcon, builder.SubCategoryId, builder.VideoUdpIP, builder.VideoUdpPort);
    }


    @Override
    public final boolean equals(Object obj)
    {
        // Identity short-cut first, then a type check that also rejects null, then a
        // field-by-field comparison in tag order that stops at the first mismatch.
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChannelSimpleInfo))
        {
            return false;
        } else
        {
            obj = (ChannelSimpleInfo)obj;
            // Both messages must agree on all 18 fields; nothing outside them is compared.
            return equals(ChannelId, ((ChannelSimpleInfo) (obj)).ChannelId) && equals(Version, ((ChannelSimpleInfo) (obj)).Version) && equals(Icon, ((ChannelSimpleInfo) (obj)).Icon) && equals(Name, ((ChannelSimpleInfo) (obj)).Name) && equals(Description, ((ChannelSimpleInfo) (obj)).Description) && equals(ServerId, ((ChannelSimpleInfo) (obj)).ServerId) && equals(CategoryId, ((ChannelSimpleInfo) (obj)).CategoryId) && equals(DomainName, ((ChannelSimpleInfo) (obj)).DomainName) && equals(OwnerId, ((ChannelSimpleInfo) (obj)).OwnerId) && equals(Region, ((ChannelSimpleInfo) (obj)).Region) && equals(TcpIP, ((ChannelSimpleInfo) (obj)).TcpIP) && equals(TcpPort, ((ChannelSimpleInfo) (obj)).TcpPort) && equals(UdpIP, ((ChannelSimpleInfo) (obj)).UdpIP) && equals(UdpPort, ((ChannelSimpleInfo) (obj)).UdpPort) && equals(ChannelIcon, ((ChannelSimpleInfo) (obj)).ChannelIcon) && equals(SubCategoryId, ((ChannelSimpleInfo) (obj)).SubCategoryId) && equals(VideoUdpIP, ((ChannelSimpleInfo) (obj)).VideoUdpIP) && equals(VideoUdpPort, ((ChannelSimpleInfo) (obj)).VideoUdpPort);
        }
    }

    @Override
    public final int hashCode()
    {
        // The inherited hashCode field is the cache, 0 meaning not yet computed; the cached value
        // stays valid because every field is final. A total that comes out as 0 is recomputed on
        // each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            int l;
            int i1;
            int j1;
            int k1;
            int l1;
            int i2;
            int j2;
            int k2;
            int l2;
            int i3;
            int j3;
            int k3;
            int l3;
            int i4;
            int j4;
            int k4;
            // acc starts as ChannelId's hash, then each later field folds in as acc = (acc + h) *
            // 37 with h = 0 for null, and VideoUdpPort is added without the multiply; int overflow
            // just wraps. Example: ChannelId 1, Version 2, rest null gives 37, then (2 + 37) * 37
            // = 1443, then 1443 is multiplied by 37 for each of the 15 fields from Icon through
            // VideoUdpIP, and VideoUdpPort's 0 is added.
            if (ChannelId != null)
            {
                i = ChannelId.hashCode();
            } else
            {
                i = 0;
            }
            j = i * 37;
            if (Version != null)
            {
                i = Version.hashCode();
            } else
            {
                i = 0;
            }
            k = (i + j) * 37;
            // Long.hashCode xors the high and low 32 bits, so a large icon value still contributes
            // its high bits.
            if (Icon != null)
            {
                i = Icon.hashCode();
            } else
            {
                i = 0;
            }
            l = (i + k) * 37;
            if (Name != null)
            {
                i = Name.hashCode();
            } else
            {
                i = 0;
            }
            i1 = (i + l) * 37;
            if (Description != null)
            {
                i = Description.hashCode();
            } else
            {
                i = 0;
            }
            j1 = (i + i1) * 37;
            if (ServerId != null)
            {
                i = ServerId.hashCode();
            } else
            {
                i = 0;
            }
            k1 = (i + j1) * 37;
            if (CategoryId != null)
            {
                i = CategoryId.hashCode();
            } else
            {
                i = 0;
            }
            l1 = (i + k1) * 37;
            if (DomainName != null)
            {
                i = DomainName.hashCode();
            } else
            {
                i = 0;
            }
            i2 = (i + l1) * 37;
            if (OwnerId != null)
            {
                i = OwnerId.hashCode();
            } else
            {
                i = 0;
            }
            j2 = (i + i2) * 37;
            if (Region != null)
            {
                i = Region.hashCode();
            } else
            {
                i = 0;
            }
            k2 = (i + j2) * 37;
            if (TcpIP != null)
            {
                i = TcpIP.hashCode();
            } else
            {
                i = 0;
            }
            l2 = (i + k2) * 37;
            if (TcpPort != null)
            {
                i = TcpPort.hashCode();
            } else
            {
                i = 0;
            }
            i3 = (i + l2) * 37;
            if (UdpIP != null)
            {
                i = UdpIP.hashCode();
            } else
            {
                i = 0;
            }
            j3 = (i + i3) * 37;
            if (UdpPort != null)
            {
                i = UdpPort.hashCode();
            } else
            {
                i = 0;
            }
            k3 = (i + j3) * 37;
            if (ChannelIcon != null)
            {
                i = ChannelIcon.hashCode();
            } else
            {
                i = 0;
            }
            l3 = (i + k3) * 37;
            if (SubCategoryId != null)
            {
                i = SubCategoryId.hashCode();
            } else
            {
                i = 0;
            }
            i4 = (i + l3) * 37;
            if (VideoUdpIP != null)
            {
                i = VideoUdpIP.hashCode();
            } else
            {
                i = 0;
            }
            j4 = (i + i4) * 37;
            if (VideoUdpPort != null)
            {
                i = VideoUdpPort.hashCode();
            } else
            {
                i = 0;
            }
            // The last field skips the trailing * 37, so the stored value is the fold over all 18
            // fields.
            k4 = i + j4;
            hashCode = k4;
            return k4;
        } else
        {
            return i;
        }
    }

}
