package prinenor.com.trafficlaw.data.network.model.responseEntity;

/**
 * 部门名称和 Id
 */
public class DepartmentNameAndIdEntity {
}
