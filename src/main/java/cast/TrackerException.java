/*
 * A checked exception that declares nothing beyond Exception.
 */
package cast;

public final class TrackerException extends Exception
{
}
