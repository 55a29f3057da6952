/*
 * Builds a ScoreInfo from a user id and a score through chained setters. build() hands the builder
 * to ScoreInfo's package-private constructor, and fields left unset arrive there as null.
 */
package Mobile.Game;

import com.squareup.wire.Message;

public final class ScoreInfo$Builder extends Message.Builder<ScoreInfo>
{

    public Integer userid;
    public Integer score;

    public ScoreInfo$Builder()
    {
    }

    public ScoreInfo$Builder(ScoreInfo message)
    {
        // Passing null leaves both fields null, the same as the no-argument constructor.
        super(message);
        if (message == null)
        {
            return;
        } else
        {
            userid = message.userid;
            score = message.score;
            return;
        }
    }

    public final ScoreInfo$Builder userid(Integer userid)
    {
        this.userid = userid;
        return this;
    }

    public final ScoreInfo$Builder score(Integer score)
    {
        this.score = score;
        return this;
    }

    @Override
    public final ScoreInfo build()
    {
        return new ScoreInfo(this);
    }
}
