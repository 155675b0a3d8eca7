/*
 * Holds four text fields for a user suggestion request (UserId, Source, Suggest and Contact), each
 * null until its setter runs. No field is validated, trimmed or length-checked, so empty or null
 * values pass through as given.
 */
package prinenor.com.trafficlaw.data.network.model.requestEntity;

public class UserSuggestRequestEntity {
    /**
     * UserId :
     * Source :
     * Suggest :
     * Contact :
     */

    private String UserId;
    private String Source;
    private String Suggest;
    private String Contact;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getSuggest() {
        return Suggest;
    }

    public void setSuggest(String Suggest) {
        this.Suggest = Suggest;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }
}
