/*
 * Contract for a mutable collection of header fields. They can be reached one at a time, by name,
 * as a multimap or as sets of names and values, and a deprecated bridge to LegacyHeader is kept.
 */
package net.jalvovia;

import net.jalvovia.legacy.LegacyHeader;

public interface Headers {

    public abstract HeaderMultimap asMultimap();
    
    public abstract void addAllHeaders(HeaderField[] fields);
    
    public abstract HeaderField[] getAllHeaders();
    
    public abstract void putHeader(HeaderField field);
    
    public abstract void remove(String name);
    
    /**
     * Returns a single field for a name, while getAll returns an array for names that can repeat.
     */
    public abstract HeaderField getFirst(String name);
    
    public abstract HeaderField[] getAll(String key);
    
    public abstract boolean contains(String name);
    
    public abstract void add(String name, String value);
    
    public abstract void set(String name, String value);
    
    public abstract HeaderValues getValueSet(String name);
    
    public abstract HeaderValues getNames();
    
    public abstract void appendHeader(HeaderField field);
    
    @Deprecated
    public abstract void setLegacyHeaders(LegacyHeader value);
    
    @Deprecated
    public abstract LegacyHeader getLegacyHeaders();

}
