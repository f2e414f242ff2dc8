/*
 * Handles further overlay taps on the same FloatingImageDisplayService state: mode 0 advances to
 * the next image, mode 1 swaps the image for the two side buttons, and any other mode hides every
 * view and stops the service.
 */
package app.overlay;

import android.content.Intent;
import android.view.View;

import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

public final class FloatingPanelClickListener implements View.OnClickListener {
        public final int mode;
        public final FloatingImageDisplayService service;

        public FloatingPanelClickListener(FloatingImageDisplayService service, int mode) {
            this.mode = mode;
            this.service = service;
        }

        @Override
        public final void onClick(View v) {
            switch (mode){
                case 0: // 切换到下一张图片
                    // With three images, index 1 moves to 2 and shows that entry, while at index 2
                    // the tap does nothing, so the last image never wraps around.
                    if (service.currentIndex != FloatingImageDisplayService.imageResources.length - 1) { // 如果不是最后一张图片就往后播
                        service.currentIndex++; //让当前图片自增
                        // 如果当前图片下标大于图片数组最大下标
                        if (service.currentIndex > FloatingImageDisplayService.imageResources.length - 1) {
                            service.currentIndex--; //让当前图片自减
                        } else {
                            //setImageResource()函数设置一个drawable资源到imageView
                            service.imageView.setImageResource(FloatingImageDisplayService.imageResources[service.currentIndex]);
                            service.setViewSize(service.imageView,
                                    FloatingImageDisplayService.widths[service.currentIndex], FloatingImageDisplayService.heights[service.currentIndex]);
                        }
                    }
                    break;
                case 1: // 显示左右按钮，隐藏图片
                    service.ivHideLeft.setVisibility(View.VISIBLE);
                    service.ivHideRight.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the image's space reserved in the layout
                    // while it is hidden.
                    service.imageView.setVisibility(View.INVISIBLE);
                    break;
                default: // 隐藏全部视图并停止服务
                    service.ivHideLeft.setVisibility(View.GONE);
                    service.ivHideRight.setVisibility(View.GONE);
                    service.imageView.setVisibility(View.GONE);
                    service.floatView.setVisibility(View.GONE);
                    // The service serves as the Context for an explicit Intent naming its own
                    // class, so this call stops that same running service.
                    service.stopService(new Intent(service, FloatingImageDisplayService.class));
                    break;
            }
        }
    }
