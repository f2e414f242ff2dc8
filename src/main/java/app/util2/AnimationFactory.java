/*
 * Builds one entry AnimationSet in which three translations run one after another while a fade
 * runs alongside them. Each translation's start offset equals the end time of the phase before it,
 * so the phases form a single 400 ms timeline: slide from 0 to 300 ms, bounce from 300 to 350 ms,
 * settle from 350 to 400 ms, with the fade spanning 0 to 400 ms.
 */
package app.util2;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画工厂类
 */
public class AnimationFactory {
    
    /**
     * 创建带回弹效果的进入动画
     * 动画组合：从右侧入场 -> 轻微回弹 -> 回到原位 -> 同时淡入
     * @return 配置好的动画集合
     */
    public static AnimationSet createEnterAnimation() {
        // 创建动画集合，true表示所有动画共享相同的插值器
        AnimationSet animationSet = new AnimationSet(true);
        
        // 1. 主入场动画：从自身宽度右侧位置移动到略偏左的位置
        // 使用RELATIVE_TO_SELF相对定位
        TranslateAnimation slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,    // fromX: 从自身宽度1.0倍位置开始
                Animation.RELATIVE_TO_SELF, -0.1f,   // toX: 移动到自身宽度-0.1倍位置
                Animation.RELATIVE_TO_SELF, 0.0f,    // fromY: 垂直位置不变
                Animation.RELATIVE_TO_SELF, 0.0f     // toY: 垂直位置不变
        );
        // With RELATIVE_TO_SELF, a view 200 px wide starts 200 px to the right and travels to 20
        // px left of its place over these 300 ms.
        slideInAnimation.setDuration(300);            // 持续时间300毫秒
        slideInAnimation.setInterpolator(new DecelerateInterpolator()); // 减速插值器
        slideInAnimation.setStartOffset(0);           // 无延迟
        
        // 2. 回弹动画：从略偏左位置轻微弹到略偏右位置
        TranslateAnimation bounceBackAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -0.1f,    // 从略偏左位置开始
                Animation.RELATIVE_TO_SELF, 0.1f,     // 轻微反弹到略偏右位置
                Animation.RELATIVE_TO_SELF, 0.0f,     // 垂直位置不变
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        // 300 is the slide's offset of 0 plus its 300 ms, so the bounce begins as the slide stops.
        bounceBackAnimation.setStartOffset(300);          // 在主动画结束后开始
        bounceBackAnimation.setInterpolator(new DecelerateInterpolator()); // 减速效果
        // For the 200 px view, the bounce covers 40 px, from -20 to +20, in 50 ms.
        bounceBackAnimation.setDuration(50);           // 很短的持续时间，快速反弹
        
        // 3. 归位动画：从反弹位置移动回原位置
        TranslateAnimation centerAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.1f,      // 从反弹位置开始
                Animation.RELATIVE_TO_SELF, 0.0f,      // 原位置（0表示无偏移）
                Animation.RELATIVE_TO_SELF, 0.0f,      // 垂直位置不变
                Animation.RELATIVE_TO_SELF, 0.0f       // 垂直位置不变
        );
        // 350 is the bounce's offset of 300 plus its 50 ms.
        centerAnimation.setStartOffset(350);      // 在反弹动画完成后立即开始
        centerAnimation.setInterpolator(new DecelerateInterpolator()); // 减速到停止
        // Ends at 350 + 50 = 400 ms, which matches the fade's 400 ms and the set's duration below.
        centerAnimation.setDuration(50);       // 快速到位
        
        // 4. 淡入动画：从50%透明度逐渐变为完全不透明
        // 与移动同时进行
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.5f, 1.0f); // alpha: 0.5 -> 1.0
        fadeInAnimation.setDuration(400);              // 持续400毫秒
        fadeInAnimation.setInterpolator(new AccelerateDecelerateInterpolator()); // 平滑渐变
        
        // 将所有动画添加到集合中
        animationSet.addAnimation(slideInAnimation);  // 第一阶段：主入场
        animationSet.addAnimation(bounceBackAnimation); // 第二阶段：轻微反弹
        animationSet.addAnimation(centerAnimation);   // 第三阶段：回到原位
        animationSet.addAnimation(fadeInAnimation);  // 第四阶段：淡入效果
        
        // 设置动画集合的持续时间
        animationSet.setDuration(400);
        
        // Each call builds a new set, so no instance is shared between views.
        return animationSet;
    }
}
