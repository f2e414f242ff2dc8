/*
 * Handles taps on the floating image overlay by reading and writing state shared with
 * FloatingImageDisplayService: its currentIndex into the parallel imageResources, widths and
 * heights arrays, and the visibility of its image and two side buttons. Mode 0 steps back one
 * image, while any other mode reverses FloatingPanelClickListener's mode 1 by hiding the side
 * buttons and showing the image again.
 */
package app.overlay;

import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

public final class FloatingControlClickListener implements View.OnClickListener {
        public final int mode;
        public final FloatingImageDisplayService service;

        public FloatingControlClickListener(FloatingImageDisplayService service, int mode) {
            this.mode = mode;
            this.service = service;
        }

        @Override
        public final void onClick(View v) {
            switch (mode){
                case 0: // 切换到上一张图片
                    service.currentIndex--;
                    // Clamps at the first image without redrawing: from index 0 the decrement
                    // gives -1, it is reset to 0 and the displayed image stays unchanged.
                    if (service.currentIndex < 0) {
                        service.currentIndex = 0;
                    } else {
                        //设置imageView的显示图片
                        service.imageView.setImageResource(FloatingImageDisplayService.imageResources[service.currentIndex]);
                        service.setViewSize(service.imageView,
                                FloatingImageDisplayService.widths[service.currentIndex], FloatingImageDisplayService.heights[service.currentIndex]);
                    }
                    break;
                default: // 隐藏左右按钮，显示图片
                    service.ivHideLeft.setVisibility(View.GONE);
                    service.ivHideRight.setVisibility(View.GONE);
                    service.imageView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
