package app.common.base.model.bean;

/** Common base of the app's beans. */
public class BaseBean {
}
