package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Auth.Buddy.C2S.ChatInfo$Builder;
import Auth.Buddy.C2S.RequestBuddyInfo;
import Auth.Buddy.S2C.ExistenceStatus;
import Auth.Buddy.S2C.RequestUserInfoError;
import Auth.Buddy.S2C.RequestUserInfoError$Builder;
import com.ixtefen.android.talktalk.protocol.User;
import com.ixtefen.android.talktalk.protocol.User$Builder;
import com.ixtefen.android.talktalk.protocol.Users;
import com.ixtefen.android.talktalk.protocol.Users$Builder;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.zalsabex.club.protocol.BuzzInfo;

import java.util.Arrays;

import org.junit.Test;

/** The program's messages encode and decode through Wire 1.3.3. */
public class WireMessagesTest {

    private final Wire wire = new Wire();

    @Test
    public void bytesFieldAndUnknownFieldsSurviveRoundTrip() throws Exception {
        BuzzInfo sent = new BuzzInfo.Builder().infotype(1).content(ByteString.of((byte) 1, (byte) 2, (byte) 3))
                .commentid(5L).build();
        byte[] bytes = sent.toByteArray();
        BuzzInfo read = wire.parseFrom(bytes, BuzzInfo.class);
        assertEquals(sent, read);
        assertEquals(ByteString.of((byte) 1, (byte) 2, (byte) 3), read.content);

        // a field this version does not know (tag 20, varint 7) is carried from the builder into the message
        byte[] withUnknown = Arrays.copyOf(bytes, bytes.length + 3);
        withUnknown[bytes.length] = (byte) 0xA0;
        withUnknown[bytes.length + 1] = 0x01;
        withUnknown[bytes.length + 2] = 0x07;
        assertArrayEquals(withUnknown, wire.parseFrom(withUnknown, BuzzInfo.class).toByteArray());
    }

    @Test
    public void repeatedMessagesDecodeThroughTheirBuilders() throws Exception {
        User a = new User$Builder().uid(7).name(ByteString.of("ann")).icon(1).signature(ByteString.EMPTY).build();
        User b = new User$Builder().uid(8).name(ByteString.of("bob")).icon(2).signature(ByteString.of("hi")).build();
        Users sent = new Users$Builder().user(Arrays.asList(a, b)).build();
        Users read = wire.parseFrom(sent.toByteArray(), Users.class);
        assertEquals(Arrays.asList(a, b), read.user);
    }

    @Test
    public void innerMessagesDecodeThroughTheirNestedBuilders() throws Exception {
        RequestBuddyInfo.Request one = new RequestBuddyInfo.Request.Builder().UserId(7).Type(1).build();
        RequestBuddyInfo sent = new RequestBuddyInfo.Builder().RequestId(3).Requests(Arrays.asList(one)).build();
        RequestBuddyInfo read = wire.parseFrom(sent.toByteArray(), RequestBuddyInfo.class);
        assertEquals(sent, read);
        assertEquals(Integer.valueOf(7), read.Requests.get(0).UserId);
    }

    @Test
    public void enumGoesOnTheWireAsItsValue() throws Exception {
        RequestUserInfoError sent = new RequestUserInfoError$Builder().Error(ExistenceStatus.NOT_EXISTS).build();
        byte[] bytes = sent.toByteArray();
        assertArrayEquals(new byte[] {0x10, 0x01}, bytes);
        assertEquals(ExistenceStatus.NOT_EXISTS, wire.parseFrom(bytes, RequestUserInfoError.class).Error);
    }

    @Test
    public void requiredFieldsAreEnforced() throws Exception {
        try {
            new ChatInfo$Builder().UserId(1).MsgId(2).build();
            fail("ChatInfo built without its Message");
        } catch (IllegalStateException expected) {
        }
        try {
            new RequestUserInfoError$Builder().RequestId(3).build();
            fail("RequestUserInfoError built without its Error");
        } catch (IllegalStateException expected) {
        }
        // a user on the wire without its required signature is refused
        byte[] noSignature = new User$Builder().uid(7).name(ByteString.of("ann")).icon(1)
                .signature(ByteString.EMPTY).build().toByteArray();
        noSignature = Arrays.copyOf(noSignature, noSignature.length - 2);
        try {
            wire.parseFrom(noSignature, User.class);
            fail("User parsed without its signature");
        } catch (IllegalStateException expected) {
        }
    }
}
