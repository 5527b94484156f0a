/*
 * Copies the string extras "photo_id", "photo_type" and "origin" from the launching Intent into
 * the matching public fields of the PhotoDetailActivity passed to inject, looking up the
 * SerializationService first.
 */
package com.dorlatra.modulePhoto.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoDetailActivity substitute = (PhotoDetailActivity)target;
    // When the Intent carries no extras bundle, or the key is absent, the field keeps the value it
    // already held.
    substitute.mPhotoId = substitute.getIntent().getExtras() == null ? substitute.mPhotoId : substitute.getIntent().getExtras().getString("photo_id", substitute.mPhotoId);
    substitute.mPhotoType = substitute.getIntent().getExtras() == null ? substitute.mPhotoType : substitute.getIntent().getExtras().getString("photo_type", substitute.mPhotoType);
    substitute.mOrigin = substitute.getIntent().getExtras() == null ? substitute.mOrigin : substitute.getIntent().getExtras().getString("origin", substitute.mOrigin);
  }
}
