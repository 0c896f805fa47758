/*
 * A Session is itself a HeaderField and also exposes its Settings and a numeric stream id.
 */
package net.jalvovia;

import net.jalvovia.config.Settings;

public interface Session extends HeaderField {

    public abstract Settings getSettings();
    
    public abstract int getStreamId();

}
