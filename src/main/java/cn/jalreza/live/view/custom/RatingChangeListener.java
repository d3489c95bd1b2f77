package cn.jalreza.live.view.custom;

/*******************************************************************
 * JRatingBar评分变化的通知接口
 ******************************************************************/
public interface RatingChangeListener
{
    /**
     * num是View变化的数值，比如星星总数为Max，当前选中的数量为num
     */
    void onRatingChanged(float num);
}
