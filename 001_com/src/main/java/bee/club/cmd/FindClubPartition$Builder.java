/*
 * Collects the parameters of a club search (Name, Location, BeginNum, RequestNum and
 * OnlyGetRecruitingClubs) plus a request id, and builds an immutable FindClubPartition. The
 * setters store values as given, chain by returning this and perform no range checks, so a
 * negative or null BeginNum or RequestNum passes straight through to the message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class FindClubPartition$Builder extends Message.Builder<FindClubPartition> {
    public String RequestId;
    public String Name;
    public Integer BeginNum;
    public UserCoordinate Location;
    public Boolean OnlyGetRecruitingClubs;
    public Integer RequestNum;

    public FindClubPartition$Builder() {}

    public FindClubPartition$Builder(FindClubPartition findClubPartition) {
        super(findClubPartition);
        // A null source leaves all six fields null; otherwise each field is copied from the
        // message, and Location is shared by reference.
        if (findClubPartition != null) {
            this.RequestId = findClubPartition.RequestId;
            this.Name = findClubPartition.Name;
            this.Location = findClubPartition.Location;
            this.BeginNum = findClubPartition.BeginNum;
            this.RequestNum = findClubPartition.RequestNum;
            this.OnlyGetRecruitingClubs = findClubPartition.OnlyGetRecruitingClubs;
        }
    }

    public final FindClubPartition$Builder RequestId(String str) {
        this.RequestId = str;
        return this;
    }

    public final FindClubPartition$Builder Name(String str) {
        this.Name = str;
        return this;
    }

    public final FindClubPartition$Builder Location(UserCoordinate userCoordinate) {
        this.Location = userCoordinate;
        return this;
    }

    public final FindClubPartition$Builder BeginNum(Integer num) {
        this.BeginNum = num;
        return this;
    }

    public final FindClubPartition$Builder RequestNum(Integer num) {
        this.RequestNum = num;
        return this;
    }

    public final FindClubPartition$Builder OnlyGetRecruitingClubs(Boolean bool) {
        this.OnlyGetRecruitingClubs = bool;
        return this;
    }

    /**
     * This builds without a required-field check, so unset fields stay null in the message.
     */
    public final FindClubPartition build() {
        return new FindClubPartition(this);
    }
}
