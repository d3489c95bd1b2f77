package tv.douyu.model.bean;

/**
 * One entry of the recommended slides reply; its callback hands the list on and reads no field.
 */
public class RecoBean {
}
