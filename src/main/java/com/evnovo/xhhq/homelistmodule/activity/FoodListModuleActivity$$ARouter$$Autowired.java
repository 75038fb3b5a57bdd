/*
 * Copies the launch intent's "moduleId" and "moduleName" extras into the FoodListModuleActivity
 * passed as target, keeping each field's current value when its extra is absent.
 */
package com.evnovo.xhhq.homelistmodule.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FoodListModuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FoodListModuleActivity substitute = (FoodListModuleActivity)target;
    substitute.moduleId = substitute.getIntent().getIntExtra("moduleId", substitute.moduleId);
    // getExtras() is null when the intent carries no extras, so the name is then left unchanged.
    substitute.moduleName = substitute.getIntent().getExtras() == null ? substitute.moduleName : substitute.getIntent().getExtras().getString("moduleName", substitute.moduleName);
  }
}
