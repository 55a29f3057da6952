package com.zalsabex.locationservice.location;

/**
 * Callback of the network-only location source; it reports the same two outcomes as a fix
 * provider, with its own error codes (4098 no location service, 4099 network location off).
 */
interface LocationResponseCallback extends LocationCallback {
}
