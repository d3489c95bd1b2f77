package tv.douyu.model.bean;

/**
 * One entry of the game list reply; its callback hands the list on and reads no field.
 */
public class GameBean {
}
