/*
 * Gives the excavated volume of one company's sites as a double Cube, together with the name and
 * district name.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 企业工地出土方量
 */
public class ComUnearthedResEntity {

    public static class DataBean {

        private String Name;
        private String DistName;
        private double Cube;

        public String getName() {
            return Name;
        }

        public String getDistName() {
            return DistName;
        }

        public double getCube() {
            return Cube;
        }
    }
}
