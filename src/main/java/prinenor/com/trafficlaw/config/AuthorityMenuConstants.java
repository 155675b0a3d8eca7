/*
 * Declares an empty constants class with no fields or methods.
 */
package prinenor.com.trafficlaw.config;

public class AuthorityMenuConstants {
}
