/*
 * Pairs an Id with a Name; Id can be set but this class gives no way to read it back.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * Id 和名称
 */
public class IdAndNameEntity {

    private int Id;
    private String Name;

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
