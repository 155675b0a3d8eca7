/*
 * Models a response that carries a menu tree: an int return code, an untyped message and a list of
 * top-level entries. The tree is mapped by five nested static classes, one per depth, each
 * declaring the same twelve named fields, including a childMenu list typed as the next class
 * inward. The chain ends at ChildMenuBean, whose children are an untyped List<?>. Several fields
 * change type from depth to depth, moving from Object at the top to int or String further down, so
 * the same key is read differently at each level. Nothing here walks or flattens the tree; callers
 * descend one level at a time.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.List;

public class AuthorityMenuResponseEntity {


    /**
     * RetCode : 1
     * RetMsg : null
     * Data : [{"Id":0,"Name":"数字印证","Url":null,"IconClass":null,"ParentId":null,"Level":1,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":0,"childMenu":[{"Id":0,"Name":"公路治超","Url":null,"IconClass":"fa-gears","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":1,"childMenu":[{"Id":0,"Name":"车辆看板","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":0,"childMenu":[{"Id":0,"Name":"实时称重","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":1,"childMenu":[{"Id":0,"Name":"一秒测试:","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":"","SortId":0,"BtnStrs":"","MenuType":0,"IsPermission":1,"childMenu":[]}]}]}]},{"Id":0,"Name":"百百百百百百百百","Url":"/Permission/Base/PermissionTree/","IconClass":"","ParentId":-2156466560,"Level":0,"Path":"","SortId":0,"BtnStrs":"","MenuType":0,"IsPermission":0,"childMenu":[]}]
     */



    private int RetCode;
    /**
     * RetMsg is typed Object, so it can hold null (as in the sample) or any other value placed in
     * it. A caller must check its runtime type before casting it to String.
     */
    private Object RetMsg;
    /**
     * The top-level entries stay null until setData runs. In the sample the list has two entries,
     * and the second has an empty childMenu.
     */
    private List<DataBean> Data;

    public int getRetCode() {
        return RetCode;
    }

    public void setRetCode(int RetCode) {
        this.RetCode = RetCode;
    }

    public Object getRetMsg() {
        return RetMsg;
    }

    public void setRetMsg(Object RetMsg) {
        this.RetMsg = RetMsg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Depth one of the tree. Url, IconClass, ParentId, Path and BtnStrs are declared Object
     * because the sample gives null for them at this depth, and an Object field can hold null,
     * text or a number. ParentId must stay Object here: the second sample entry carries
     * -2156466560, which lies below the int minimum of -2147483648. That value could not be stored
     * in the int ParentId used at every deeper level.
     */
    public static class DataBean {
        /**
         * Id : 0
         * Name : 数字印证
         * Url : null
         * IconClass : null
         * ParentId : null
         * Level : 1
         * Path : null
         * SortId : 0
         * BtnStrs : null
         * MenuType : 0
         * IsPermission : 0
         * childMenu : [{"Id":0,"Name":"公路治超","Url":null,"IconClass":"fa-gears","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":1,"childMenu":[{"Id":0,"Name":"车辆看板","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":0,"childMenu":[{"Id":0,"Name":"实时称重","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":1,"childMenu":[{"Id":0,"Name":"一秒测试:","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":"","SortId":0,"BtnStrs":"","MenuType":0,"IsPermission":1,"childMenu":[]}]}]}]},{"Id":0,"Name":"百百百百百百百百","Url":"/Permission/Base/PermissionTree/","IconClass":"","ParentId":-2156466560,"Level":0,"Path":"","SortId":0,"BtnStrs":"","MenuType":0,"IsPermission":0,"childMenu":[]}]
         */

        private int Id;
        private String Name;
        private Object Url;
        private Object IconClass;
        private Object ParentId;
        /**
         * Level, SortId, MenuType and IsPermission are primitives, so a value that is never
         * assigned reads 0. That makes it impossible to tell a missing value from an explicit 0;
         * the sample's top entry has Level 1, while every other entry shown has 0.
         */
        private int Level;
        private Object Path;
        private int SortId;
        private Object BtnStrs;
        private int MenuType;
        /**
         * IsPermission is an int with sample values 0 and 1, and nothing in these classes
         * interprets it. A parent's value places no constraint on its children: the first top
         * entry has 0 while its child has 1.
         */
        private int IsPermission;
        /**
         * The element type ChildMenuBeanXXX fixes what depth two can hold. A child list is null
         * until set, so check it before descending.
         */
        private List<ChildMenuBeanXXX> childMenu;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * At this depth getUrl returns Object, so callers must check and cast it before using it
         * as text. From depth three onward Url is declared String.
         */
        public Object getUrl() {
            return Url;
        }

        public void setUrl(Object Url) {
            this.Url = Url;
        }

        public Object getIconClass() {
            return IconClass;
        }

        public void setIconClass(Object IconClass) {
            this.IconClass = IconClass;
        }

        /**
         * getParentId returns an Object that may be null, as in the first sample entry, or a
         * number object. It must be checked and converted before any integer comparison.
         */
        public Object getParentId() {
            return ParentId;
        }

        public void setParentId(Object ParentId) {
            this.ParentId = ParentId;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public Object getPath() {
            return Path;
        }

        public void setPath(Object Path) {
            this.Path = Path;
        }

        public int getSortId() {
            return SortId;
        }

        public void setSortId(int SortId) {
            this.SortId = SortId;
        }

        public Object getBtnStrs() {
            return BtnStrs;
        }

        public void setBtnStrs(Object BtnStrs) {
            this.BtnStrs = BtnStrs;
        }

        public int getMenuType() {
            return MenuType;
        }

        public void setMenuType(int MenuType) {
            this.MenuType = MenuType;
        }

        public int getIsPermission() {
            return IsPermission;
        }

        public void setIsPermission(int IsPermission) {
            this.IsPermission = IsPermission;
        }

        /**
         * getChildMenu returns the stored list itself, not a copy, so adding or removing items
         * through it changes this entry's children.
         */
        public List<ChildMenuBeanXXX> getChildMenu() {
            return childMenu;
        }

        public void setChildMenu(List<ChildMenuBeanXXX> childMenu) {
            this.childMenu = childMenu;
        }

        /**
         * Depth two of the tree. Compared with depth one, IconClass becomes String and ParentId
         * becomes int, while Url, Path and BtnStrs stay Object. A null ParentId cannot be held at
         * this depth or below, because an int field has no null state.
         */
        public static class ChildMenuBeanXXX {
            /**
             * Id : 0
             * Name : 公路治超
             * Url : null
             * IconClass : fa-gears
             * ParentId : 0
             * Level : 0
             * Path : null
             * SortId : 0
             * BtnStrs : null
             * MenuType : 0
             * IsPermission : 1
             * childMenu : [{"Id":0,"Name":"车辆看板","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":0,"childMenu":[{"Id":0,"Name":"实时称重","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":1,"childMenu":[{"Id":0,"Name":"一秒测试:","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":"","SortId":0,"BtnStrs":"","MenuType":0,"IsPermission":1,"childMenu":[]}]}]}]
             */

            private int Id;
            private String Name;
            private Object Url;
            /**
             * IconClass is text here; the sample gives "fa-gears" at this depth, whereas depth one
             * gives null.
             */
            private String IconClass;
            /**
             * ParentId is 0 throughout the sample below depth one. Values outside the int range,
             * such as the top-level -2156466560, cannot be stored in this field.
             */
            private int ParentId;
            private int Level;
            private Object Path;
            private int SortId;
            private Object BtnStrs;
            private int MenuType;
            private int IsPermission;
            /**
             * The children at this depth are typed as the depth-three class ChildMenuBeanXX.
             */
            private List<ChildMenuBeanXX> childMenu;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Url is still Object at depth two and is null in the sample. One level down it is
             * declared String and the sample gives an empty string.
             */
            public Object getUrl() {
                return Url;
            }

            public void setUrl(Object Url) {
                this.Url = Url;
            }

            public String getIconClass() {
                return IconClass;
            }

            public void setIconClass(String IconClass) {
                this.IconClass = IconClass;
            }

            /**
             * Unlike the depth-one accessor, this returns a primitive int, so callers can compare
             * it directly.
             */
            public int getParentId() {
                return ParentId;
            }

            public void setParentId(int ParentId) {
                this.ParentId = ParentId;
            }

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public Object getPath() {
                return Path;
            }

            public void setPath(Object Path) {
                this.Path = Path;
            }

            public int getSortId() {
                return SortId;
            }

            public void setSortId(int SortId) {
                this.SortId = SortId;
            }

            public Object getBtnStrs() {
                return BtnStrs;
            }

            public void setBtnStrs(Object BtnStrs) {
                this.BtnStrs = BtnStrs;
            }

            public int getMenuType() {
                return MenuType;
            }

            public void setMenuType(int MenuType) {
                this.MenuType = MenuType;
            }

            public int getIsPermission() {
                return IsPermission;
            }

            public void setIsPermission(int IsPermission) {
                this.IsPermission = IsPermission;
            }

            /**
             * Returns the live child list, so changes made through it affect this entry.
             */
            public List<ChildMenuBeanXX> getChildMenu() {
                return childMenu;
            }

            public void setChildMenu(List<ChildMenuBeanXX> childMenu) {
                this.childMenu = childMenu;
            }

            /**
             * Depth three of the tree. Url, IconClass and ParentId are now all concrete types,
             * while Path and BtnStrs stay Object. From this depth on, the field types do not
             * change; only the element type of childMenu differs between levels.
             */
            public static class ChildMenuBeanXX {
                /**
                 * Id : 0
                 * Name : 车辆看板
                 * Url :
                 * IconClass :
                 * ParentId : 0
                 * Level : 0
                 * Path : null
                 * SortId : 0
                 * BtnStrs : null
                 * MenuType : 0
                 * IsPermission : 0
                 * childMenu : [{"Id":0,"Name":"实时称重","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":null,"SortId":0,"BtnStrs":null,"MenuType":0,"IsPermission":1,"childMenu":[{"Id":0,"Name":"一秒测试:","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":"","SortId":0,"BtnStrs":"","MenuType":0,"IsPermission":1,"childMenu":[]}]}]
                 */

                private int Id;
                private String Name;
                /**
                 * Url is declared String from this depth down, and the sample value here is an
                 * empty string rather than null.
                 */
                private String Url;
                private String IconClass;
                private int ParentId;
                private int Level;
                private Object Path;
                private int SortId;
                private Object BtnStrs;
                private int MenuType;
                private int IsPermission;
                /**
                 * The children at this depth are typed as the depth-four class ChildMenuBeanX.
                 */
                private List<ChildMenuBeanX> childMenu;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                /**
                 * Callers at this depth read the Url as text without a cast. An empty string and
                 * null are both possible and should be handled alike if the Url is shown or
                 * followed.
                 */
                public String getUrl() {
                    return Url;
                }

                public void setUrl(String Url) {
                    this.Url = Url;
                }

                public String getIconClass() {
                    return IconClass;
                }

                public void setIconClass(String IconClass) {
                    this.IconClass = IconClass;
                }

                public int getParentId() {
                    return ParentId;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public int getLevel() {
                    return Level;
                }

                public void setLevel(int Level) {
                    this.Level = Level;
                }

                /**
                 * Path stays Object at every depth. The sample gives null for it at depths one to
                 * four and an empty string at depth five, and an Object field accepts both.
                 */
                public Object getPath() {
                    return Path;
                }

                public void setPath(Object Path) {
                    this.Path = Path;
                }

                public int getSortId() {
                    return SortId;
                }

                public void setSortId(int SortId) {
                    this.SortId = SortId;
                }

                /**
                 * BtnStrs follows the same pattern as Path: null in the sample down to depth four
                 * and an empty string at depth five. Callers must therefore check its type before
                 * treating it as text.
                 */
                public Object getBtnStrs() {
                    return BtnStrs;
                }

                public void setBtnStrs(Object BtnStrs) {
                    this.BtnStrs = BtnStrs;
                }

                public int getMenuType() {
                    return MenuType;
                }

                public void setMenuType(int MenuType) {
                    this.MenuType = MenuType;
                }

                public int getIsPermission() {
                    return IsPermission;
                }

                public void setIsPermission(int IsPermission) {
                    this.IsPermission = IsPermission;
                }

                public List<ChildMenuBeanX> getChildMenu() {
                    return childMenu;
                }

                /**
                 * The setter keeps the caller's list reference, so later changes the caller makes
                 * to that list show up in this entry.
                 */
                public void setChildMenu(List<ChildMenuBeanX> childMenu) {
                    this.childMenu = childMenu;
                }

                /**
                 * Depth four of the tree. Its fields have the same types as depth three; only the
                 * children differ, being typed as the innermost class ChildMenuBean.
                 */
                public static class ChildMenuBeanX {
                    /**
                     * Id : 0
                     * Name : 实时称重
                     * Url :
                     * IconClass :
                     * ParentId : 0
                     * Level : 0
                     * Path : null
                     * SortId : 0
                     * BtnStrs : null
                     * MenuType : 0
                     * IsPermission : 1
                     * childMenu : [{"Id":0,"Name":"一秒测试:","Url":"","IconClass":"","ParentId":0,"Level":0,"Path":"","SortId":0,"BtnStrs":"","MenuType":0,"IsPermission":1,"childMenu":[]}]
                     */

                    private int Id;
                    private String Name;
                    private String Url;
                    private String IconClass;
                    private int ParentId;
                    private int Level;
                    private Object Path;
                    private int SortId;
                    private Object BtnStrs;
                    private int MenuType;
                    private int IsPermission;
                    /**
                     * In the sample this list has one entry, whose own child list is empty.
                     */
                    private List<ChildMenuBean> childMenu;

                    public int getId() {
                        return Id;
                    }

                    public void setId(int Id) {
                        this.Id = Id;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public String getUrl() {
                        return Url;
                    }

                    public void setUrl(String Url) {
                        this.Url = Url;
                    }

                    public String getIconClass() {
                        return IconClass;
                    }

                    public void setIconClass(String IconClass) {
                        this.IconClass = IconClass;
                    }

                    public int getParentId() {
                        return ParentId;
                    }

                    public void setParentId(int ParentId) {
                        this.ParentId = ParentId;
                    }

                    public int getLevel() {
                        return Level;
                    }

                    public void setLevel(int Level) {
                        this.Level = Level;
                    }

                    public Object getPath() {
                        return Path;
                    }

                    public void setPath(Object Path) {
                        this.Path = Path;
                    }

                    public int getSortId() {
                        return SortId;
                    }

                    public void setSortId(int SortId) {
                        this.SortId = SortId;
                    }

                    /**
                     * BtnStrs is read back exactly as stored; nothing here splits or interprets
                     * it.
                     */
                    public Object getBtnStrs() {
                        return BtnStrs;
                    }

                    public void setBtnStrs(Object BtnStrs) {
                        this.BtnStrs = BtnStrs;
                    }

                    public int getMenuType() {
                        return MenuType;
                    }

                    public void setMenuType(int MenuType) {
                        this.MenuType = MenuType;
                    }

                    public int getIsPermission() {
                        return IsPermission;
                    }

                    public void setIsPermission(int IsPermission) {
                        this.IsPermission = IsPermission;
                    }

                    /**
                     * Returns the live list of depth-five children, or null if none was set.
                     */
                    public List<ChildMenuBean> getChildMenu() {
                        return childMenu;
                    }

                    public void setChildMenu(List<ChildMenuBean> childMenu) {
                        this.childMenu = childMenu;
                    }

                    /**
                     * Depth five, the innermost class. Its field types match depths three and
                     * four, except childMenu, which is List<?>. Entries below this depth are not
                     * mapped to any of these classes, so callers must check each element's runtime
                     * type before using it. In the sample this list is empty.
                     */
                    public static class ChildMenuBean {
                        /**
                         * Id : 0
                         * Name : 一秒测试:
                         * Url :
                         * IconClass :
                         * ParentId : 0
                         * Level : 0
                         * Path :
                         * SortId : 0
                         * BtnStrs :
                         * MenuType : 0
                         * IsPermission : 1
                         * childMenu : []
                         */

                        private int Id;
                        private String Name;
                        private String Url;
                        private String IconClass;
                        private int ParentId;
                        private int Level;
                        /**
                         * Path and BtnStrs stay Object even though the sample gives empty strings
                         * at this depth, so either null or text can be stored without a type
                         * error.
                         */
                        private Object Path;
                        private int SortId;
                        private Object BtnStrs;
                        private int MenuType;
                        private int IsPermission;
                        /**
                         * List<?> fixes no element type, so items can only be read out as Object,
                         * while any list can be passed in.
                         */
                        private List<?> childMenu;

                        public int getId() {
                            return Id;
                        }

                        public void setId(int Id) {
                            this.Id = Id;
                        }

                        public String getName() {
                            return Name;
                        }

                        public void setName(String Name) {
                            this.Name = Name;
                        }

                        public String getUrl() {
                            return Url;
                        }

                        public void setUrl(String Url) {
                            this.Url = Url;
                        }

                        public String getIconClass() {
                            return IconClass;
                        }

                        public void setIconClass(String IconClass) {
                            this.IconClass = IconClass;
                        }

                        public int getParentId() {
                            return ParentId;
                        }

                        public void setParentId(int ParentId) {
                            this.ParentId = ParentId;
                        }

                        public int getLevel() {
                            return Level;
                        }

                        public void setLevel(int Level) {
                            this.Level = Level;
                        }

                        public Object getPath() {
                            return Path;
                        }

                        public void setPath(Object Path) {
                            this.Path = Path;
                        }

                        public int getSortId() {
                            return SortId;
                        }

                        public void setSortId(int SortId) {
                            this.SortId = SortId;
                        }

                        public Object getBtnStrs() {
                            return BtnStrs;
                        }

                        public void setBtnStrs(Object BtnStrs) {
                            this.BtnStrs = BtnStrs;
                        }

                        public int getMenuType() {
                            return MenuType;
                        }

                        public void setMenuType(int MenuType) {
                            this.MenuType = MenuType;
                        }

                        public int getIsPermission() {
                            return IsPermission;
                        }

                        public void setIsPermission(int IsPermission) {
                            this.IsPermission = IsPermission;
                        }

                        /**
                         * Code reading this list gets each element as Object. An empty list, as in
                         * the sample, means this entry has no children.
                         */
                        public List<?> getChildMenu() {
                            return childMenu;
                        }

                        /**
                         * Accepts a list of any element type, so nothing at compile time ties
                         * deeper entries to the shape of the levels above.
                         */
                        public void setChildMenu(List<?> childMenu) {
                            this.childMenu = childMenu;
                        }
                    }
                }
            }
        }
    }
}
