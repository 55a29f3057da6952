package Service.C2S;

import com.squareup.wire.Message;

/**
 * Builder for MyServicesQuery; no required fields, so build never throws for missing values.
 */
public final class MyServicesQuery$Builder extends Message.Builder<MyServicesQuery>
{
    public Long RequestId;
    public Integer Version;

    public MyServicesQuery$Builder()
    {
    }

    /**
     * Passing null gives an empty builder.
     */
    public MyServicesQuery$Builder(MyServicesQuery query)
    {
      super(query);
      if (query == null)
        return;
      this.RequestId = query.RequestId;
      this.Version = query.Version;
    }

    /**
     * No required-field check is needed since neither field is REQUIRED.
     */
    @Override
    public final MyServicesQuery build()
    {
      return new MyServicesQuery(this);
    }

    public final MyServicesQuery$Builder RequestId(Long requestId)
    {
      this.RequestId = requestId;
      return this;
    }

    public final MyServicesQuery$Builder Version(Integer version)
    {
      this.Version = version;
      return this;
    }
}
