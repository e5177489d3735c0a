/*
 * Starts the Spring context over the SDK packages, takes the department service, and prints the
 * department tree for a user id given on the command line.
 */
package cn.com.pc.cloud.sdk.example;

import cn.com.pc.cloud.sdk.service.IDeptService;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 调用方示例：打印用户的部门树
 * 参数：用户id [菜单编码]
 */
@SpringBootApplication(scanBasePackages = "cn.com.pc.cloud.sdk")
@MapperScan("cn.com.pc.cloud.sdk.mapper")
public class ExampleApplication {

    public static void main(String[] args) {
        // try-with-resources closes the context once the tree has been printed.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            IDeptService deptService = context.getBean(IDeptService.class);
            // args[0] must be present and parse as a Long; without a second argument the menu code
            // passed is null.
            System.out.println(deptService.getUserDeptTree(Long.valueOf(args[0]), args.length > 1 ? args[1] : null));
        }
    }

}
