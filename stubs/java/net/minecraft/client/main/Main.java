package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.text.NumberFormat;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.HumanoidArm;

/** Stand-in for Minecraft's game: it starts the mods, then plays standard input. */
public final class Main {
    private Main() {
    }

    /**
     * The arguments are passed on unread; real Minecraft parses them as launch options.
     */
    public static void main(final String[] args) throws Exception {
        final FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        final Minecraft.LocalPlayer player = Minecraft.getInstance().player;
        final Scanner input = new Scanner(System.in);
        Screen screen = new Screen();
        while (input.hasNextLine()) {
            final String[] action = input.nextLine().split(" ");
            if (action[0].equals("swing")) {
                final boolean right = action[1].equals("main") == (player.mainArm == HumanoidArm.RIGHT);
                final PoseStack poseStack = new PoseStack();
                new ItemInHandRenderer().renderArmWithItem(right ? HumanoidArm.RIGHT : HumanoidArm.LEFT, Float.parseFloat(action[2]), poseStack);
                System.out.print(poseStack.pose.toString(NumberFormat.getInstance(Locale.ROOT)));
            } else if (action[0].equals("mainhand")) {
                player.mainArm = HumanoidArm.valueOf(action[1]);
            } else if (action[0].equals("modmenu")) {
                for (final ModMenuApi mod : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
                    screen = mod.getModConfigScreenFactory().create(screen).input(action);
                }
            } else {
                screen = screen.input(action);
            }
        }
    }
}
