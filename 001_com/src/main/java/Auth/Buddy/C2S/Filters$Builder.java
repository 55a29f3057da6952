package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Builder for Filters; build() performs no required-field check, so unset fields stay null.
 */
public final class Filters$Builder extends Message.Builder<Filters>
{
    public Integer Gender;
    public Integer AgeMin;
    public Integer AgeMax;
    public Integer RelationShip;

    public Filters$Builder()
    {
    }

    /**
     * A null source returns early and leaves every field null.
     */
    public Filters$Builder(Filters message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        this.Gender = message.Gender;
        this.AgeMin = message.AgeMin;
        this.AgeMax = message.AgeMax;
        this.RelationShip = message.RelationShip;
    }

    public final Filters$Builder Gender(Integer value)
    {
        this.Gender = value;
        return this;
    }

    public final Filters$Builder AgeMin(Integer value)
    {
        this.AgeMin = value;
        return this;
    }

    public final Filters$Builder AgeMax(Integer value)
    {
        this.AgeMax = value;
        return this;
    }

    /**
     * The method name keeps the capital S of the field RelationShip, as used in the generated
     * code.
     */
    public final Filters$Builder RelationShip(Integer value)
    {
        this.RelationShip = value;
        return this;
    }

    @Override
    public final Filters build()
    {
        return new Filters(this);
    }
}
