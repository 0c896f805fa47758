/*
 * Extends Headers, so a message is its own header set, and it adds a settable body and a HeaderMap
 * of trailers.
 */
package net.jalvovia;

public interface HttpMessage extends Headers {

	public abstract Body getBody();

	public abstract HeaderMap getTrailers();
    
	public abstract void setBody(Body res);

}
