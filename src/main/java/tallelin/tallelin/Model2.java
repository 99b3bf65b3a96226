/*
 * Plain data holder filled from each database child: a country and its page URL.
 */
package tallelin.tallelin;

public class Model2 {


    public String country;
    public String country_url;
}
