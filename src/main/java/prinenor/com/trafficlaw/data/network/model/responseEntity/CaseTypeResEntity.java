/*
 * Holds a decoded reply whose Data is a list of event-type records. The outer object carries an
 * int Code, a String Message and the list. Each DataBean carries one record's settings plus an
 * optional ParentEventTypeBean, which in turn carries the parent record's own fields. All three
 * levels are plain getter/setter holders with no logic, so each value is whatever the filling code
 * set, and unset fields stay at Java defaults (0, false, null). DataBean and ParentEventTypeBean
 * implement Serializable so a single record can pass through Java serialization; the outer wrapper
 * does not.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.io.Serializable;
import java.util.List;

public class CaseTypeResEntity {

    /**
     * Code is a primitive int, so a reply that never sets it reads as 0, and callers cannot tell
     * an absent code from an explicit 0.
     */
    private int Code;
    private String Message;
    /**
     * Data stays null until setData is called. getData returns the stored list reference itself,
     * so callers must null-check it, and any change they make to the list is seen through this
     * object.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Serializing a DataBean also serializes its ParentEventType, which is why ParentEventTypeBean
     * must be Serializable too. No serialVersionUID is declared, so the JVM derives one from the
     * class shape. Adding, removing or retyping a field therefore makes bytes written with the
     * earlier shape fail to read back, with InvalidClassException.
     */
    public static class DataBean implements Serializable{

        private int EventTypeId;
        private String EventTypeName;
        private String MaxDealTime;
        private int MaxScore;
        /**
         * ParentId is an int, so a missing parent shows as 0. ParentEventType is a separate
         * reference that may be null even when ParentId is non-zero, since nothing here ties the
         * two together.
         */
        private int ParentId;
        /**
         * IsEventReport, IsAutoCheck and IsAutoClose are ints at this level, while
         * ParentEventTypeBean types IsEventReport and IsAutoCheck as Object. Code reading the same
         * flag at both levels must handle both forms.
         */
        private int IsEventReport;
        private ParentEventTypeBean ParentEventType;
        private int IsAutoCheck;
        private int IsAutoClose;
        private String Spell;
        private String Tag;

        public String getTag() {
            return Tag;
        }

        public void setTag(String Tag) {
            this.Tag = Tag;
        }

        public int getEventTypeId() {
            return EventTypeId;
        }

        public void setEventTypeId(int EventTypeId) {
            this.EventTypeId = EventTypeId;
        }

        public String getEventTypeName() {
            return EventTypeName;
        }

        public void setEventTypeName(String EventTypeName) {
            this.EventTypeName = EventTypeName;
        }

        public String getMaxDealTime() {
            return MaxDealTime;
        }

        public void setMaxDealTime(String MaxDealTime) {
            this.MaxDealTime = MaxDealTime;
        }

        public int getMaxScore() {
            return MaxScore;
        }

        public void setMaxScore(int MaxScore) {
            this.MaxScore = MaxScore;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getIsEventReport() {
            return IsEventReport;
        }

        public void setIsEventReport(int IsEventReport) {
            this.IsEventReport = IsEventReport;
        }

        public ParentEventTypeBean getParentEventType() {
            return ParentEventType;
        }

        public void setParentEventType(ParentEventTypeBean ParentEventType) {
            this.ParentEventType = ParentEventType;
        }

        public int getIsAutoCheck() {
            return IsAutoCheck;
        }

        public void setIsAutoCheck(int IsAutoCheck) {
            this.IsAutoCheck = IsAutoCheck;
        }

        public int getIsAutoClose() {
            return IsAutoClose;
        }

        public void setIsAutoClose(int IsAutoClose) {
            this.IsAutoClose = IsAutoClose;
        }

        public String getSpell() {
            return Spell;
        }

        public void setSpell(String Spell) {
            this.Spell = Spell;
        }

        /**
         * Most fields here are typed Object, so their getters hand back whatever object was set,
         * and callers must test with instanceof before casting. If any Object field or Configs
         * holds a value that is not Serializable, serializing the enclosing DataBean throws
         * NotSerializableException.
         */
        public static class ParentEventTypeBean implements Serializable {

            private String EventTypeName;
            private Object MaxDealTime;
            private Object Unit;
            private int MaxScore;
            private Object ParentId;
            private Object IsEventReport;
            private Object Level;
            private int Order;
            private Object HandleDeptmentId;
            private Object IsAutoCheck;
            private int IsAutoClose;
            private Object Spell;
            private Object CreateUserId;
            private String CreateTime;
            private Object ModifyUserId;
            private String ModifyTime;
            private boolean IsDel;
            private boolean IsGetCreateUser;
            private boolean IsGetModifyUser;
            private int OperationType;
            private Object OperationMess;
            private boolean IsDisableOperation;
            private int Id;
            /**
             * This nested ParentEventType is untyped, so a parent of a parent is not turned into a
             * ParentEventTypeBean by this class; it is only whatever object was assigned.
             */
            private Object ParentEventType;

            public Object getParentEventType() {
                return ParentEventType;
            }

            /**
             * The parameter differs from the field only in case, and Java names are
             * case-sensitive, so the unqualified assignment writes the field rather than the
             * parameter.
             */
            public void setParentEventType(Object parentEventType) {
                ParentEventType = parentEventType;
            }

            /**
             * Configs is a wildcard list: elements can be read only as Object, and nothing but
             * null can be added through this reference.
             */
            private List<?> Configs;

            public String getEventTypeName() {
                return EventTypeName;
            }

            public void setEventTypeName(String EventTypeName) {
                this.EventTypeName = EventTypeName;
            }

            public Object getMaxDealTime() {
                return MaxDealTime;
            }

            public void setMaxDealTime(Object MaxDealTime) {
                this.MaxDealTime = MaxDealTime;
            }

            public Object getUnit() {
                return Unit;
            }

            public void setUnit(Object Unit) {
                this.Unit = Unit;
            }

            public int getMaxScore() {
                return MaxScore;
            }

            public void setMaxScore(int MaxScore) {
                this.MaxScore = MaxScore;
            }

            public Object getParentId() {
                return ParentId;
            }

            public void setParentId(Object ParentId) {
                this.ParentId = ParentId;
            }

            public Object getIsEventReport() {
                return IsEventReport;
            }

            public void setIsEventReport(Object IsEventReport) {
                this.IsEventReport = IsEventReport;
            }

            public Object getLevel() {
                return Level;
            }

            public void setLevel(Object Level) {
                this.Level = Level;
            }

            public int getOrder() {
                return Order;
            }

            public void setOrder(int Order) {
                this.Order = Order;
            }

            public Object getHandleDeptmentId() {
                return HandleDeptmentId;
            }

            public void setHandleDeptmentId(Object HandleDeptmentId) {
                this.HandleDeptmentId = HandleDeptmentId;
            }

            public Object getIsAutoCheck() {
                return IsAutoCheck;
            }

            public void setIsAutoCheck(Object IsAutoCheck) {
                this.IsAutoCheck =  IsAutoCheck;
            }

            public int getIsAutoClose() {
                return IsAutoClose;
            }

            public void setIsAutoClose(int IsAutoClose) {
                this.IsAutoClose = IsAutoClose;
            }

            public Object getSpell() {
                return Spell;
            }

            public void setSpell(Object Spell) {
                this.Spell = Spell;
            }

            public Object getCreateUserId() {
                return CreateUserId;
            }

            public void setCreateUserId(Object CreateUserId) {
                this.CreateUserId = CreateUserId;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getModifyUserId() {
                return ModifyUserId;
            }

            public void setModifyUserId(Object ModifyUserId) {
                this.ModifyUserId = ModifyUserId;
            }

            public String getModifyTime() {
                return ModifyTime;
            }

            public void setModifyTime(String ModifyTime) {
                this.ModifyTime = ModifyTime;
            }

            /**
             * Boolean accessors put the is prefix in front of a field name that already starts
             * with Is. JavaBeans introspection therefore reports the property as isDel, and
             * renaming the getter or field changes that property name.
             */
            public boolean isIsDel() {
                return IsDel;
            }

            public void setIsDel(boolean IsDel) {
                this.IsDel = IsDel;
            }

            public boolean isIsGetCreateUser() {
                return IsGetCreateUser;
            }

            public void setIsGetCreateUser(boolean IsGetCreateUser) {
                this.IsGetCreateUser = IsGetCreateUser;
            }

            public boolean isIsGetModifyUser() {
                return IsGetModifyUser;
            }

            public void setIsGetModifyUser(boolean IsGetModifyUser) {
                this.IsGetModifyUser = IsGetModifyUser;
            }

            public int getOperationType() {
                return OperationType;
            }

            public void setOperationType(int OperationType) {
                this.OperationType = OperationType;
            }

            public Object getOperationMess() {
                return OperationMess;
            }

            public void setOperationMess(Object OperationMess) {
                this.OperationMess = OperationMess;
            }

            public boolean isIsDisableOperation() {
                return IsDisableOperation;
            }

            public void setIsDisableOperation(boolean IsDisableOperation) {
                this.IsDisableOperation = IsDisableOperation;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public List<?> getConfigs() {
                return Configs;
            }

            public void setConfigs(List<?> Configs) {
                this.Configs = Configs;
            }
        }
    }
}
